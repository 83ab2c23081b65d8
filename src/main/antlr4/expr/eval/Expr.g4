// The JS-like expression language of scene attributes. JGOJSLiteVisitor evaluates the tree;
// expr is the start rule that TelviViaExpressionParser runs.
grammar Expr;

options { tokenVocab = TelviViaLexer; }

expr
    : singleExpression? EOF
    ;

singleExpression
    : singleExpression arrayLiteral                                                   # MemberIndex
    | singleExpression Dot memberName                                                 # MemberAccess
    | singleExpression arguments                                                      # Call
    | Plus singleExpression                                                           # Group
    | Minus singleExpression                                                          # Negate
    | BitNot singleExpression                                                         # BitNot
    | Not singleExpression                                                            # Not
    | singleExpression (Multiply | Divide | Modulus) singleExpression                 # Multiplicative
    | singleExpression (Plus | Minus) singleExpression                                # Additive
    | singleExpression (LeftShiftArithmetic | RightShiftArithmetic | RightShiftLogical) singleExpression # BitShift
    | singleExpression (LessThan | MoreThan | LessThanEquals | GreaterThanEquals) singleExpression     # Relational
    | singleExpression (Equals | NotEquals | IdentityEquals | IdentityNotEquals) singleExpression     # Equality
    | singleExpression BitAnd singleExpression                                        # BitAnd
    | singleExpression BitXOr singleExpression                                        # BitXor
    | singleExpression BitOr singleExpression                                         # BitAndOperand
    | singleExpression And singleExpression                                           # LogicalAnd
    | singleExpression Or singleExpression                                            # LogicalOr
    | <assoc = right> singleExpression QuestionMark singleExpression Colon singleExpression # Ternary
    | Identifier                                                                      # Identifier
    | literalValue                                                                    # Literal
    | OpenParen singleExpression CloseParen                                           # Parenthesized
    ;

arguments
    : OpenParen argumentList? CloseParen
    ;

argumentList
    : singleExpression (Comma singleExpression)*
    ;

arrayLiteral
    : OpenBracket singleExpression (Comma singleExpression)* CloseBracket
    ;

memberName
    : Identifier
    ;

literalValue
    : NullLiteral
    | BooleanLiteral
    | StringLiteral
    | number
    ;

number
    : DecimalLiteral
    | HexIntegerLiteral
    | OctalIntegerLiteral
    ;
